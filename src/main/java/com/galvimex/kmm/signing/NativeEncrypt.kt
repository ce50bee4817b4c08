package com.galvimex.kmm.signing

/**
 * The request signer handed to the soccer repository factory. Nothing calls a member of it.
 */
interface NativeEncrypt
