package httprequest

import reactive.ApiCall

/** The request sent as built; the response text comes back unparsed. */
fun RequestBuilder.executeRaw(): ApiCall<String> = execute()
