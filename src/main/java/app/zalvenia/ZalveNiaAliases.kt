package app.zalvenia

// The game-room payloads are read under these names too; each is the ZalveNia class beside it.
typealias RoomUser = ZalveNiaUser
typealias PelvoTroTeam = ZalveNiaPelvoTroTeam
typealias PelvoTroBackgrounds = ZalveNiaPelvoTroBackgrounds
typealias PelvoTroSignupRequest = ZalveNiaPelvoTroSignupRequest
typealias PelvoTroSignup = ZalveNiaPelvoTroMySignup
typealias PelvoTroTopContributor = ZalveNiaPelvoTroTopContributor
typealias GameRoomMicInfo = ZalveNiaMicInfo
typealias GameRoomGameInfo = ZalveNiaGameInfo
typealias GameRoomRuntimeInfo = ZalveNiaRuntimeInfo
typealias WatcherMine = ZalveNiaWatcherMine
