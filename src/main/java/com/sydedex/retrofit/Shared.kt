package com.sydedex.retrofit

// The chat client builds its forms, resolves its answers and reports its errors as the app's client
// does, with the same classes.
typealias APIError = com.mivalio.retrofit2.APIError
typealias ResponseResolver<T> = com.mivalio.retrofit2.ResponseResolver<T>

/**
 * Nests Builder so callers write CommonParams.Builder() exactly as with the app's class.
 */
class CommonParams {
    class Builder : com.mivalio.retrofit2.CommonParams.Builder()
}
