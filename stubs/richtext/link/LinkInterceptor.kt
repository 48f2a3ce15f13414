// Stand-in for RichText's OnUrlClickListener (com.zzhoujay.richtext), under the name the app gives
// it: gets a clicked link first; true means it was handled.
package link

interface LinkInterceptor {
    fun handleUrl(url: String?): Boolean
}
