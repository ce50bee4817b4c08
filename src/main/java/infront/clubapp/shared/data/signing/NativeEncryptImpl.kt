package infront.clubapp.shared.data.signing

import com.galvimex.kmm.signing.NativeEncrypt

/**
 * The app's [NativeEncrypt]; nothing calls a member of it.
 */
class NativeEncryptImpl : NativeEncrypt
