package infront.clubapp.shared.data.kentico.media
