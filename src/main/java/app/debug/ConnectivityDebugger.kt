/*
 * Writes diagnostic text about the platform ConnectivityManager to Reporter. handleThrowable
 * filters a reported throwable by its simple class name and, on a match, calls dumpCallbacks.
 * dumpCallbacks reads the manager's callback map by reflection and logs how many callbacks there
 * are and the class of each one. If that reflective read fails, the StringBuilder extension adds a
 * listing of the manager's runtime class and its fields, so the log still shows what the class
 * holds on that device.
 */
package app.debug

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.cloud.log.Reporter
import com.lannevel.poros.PorosApplication

object ConnectivityDebugger {

    /**
     * Appends to the receiver: append(...) returns the same builder, so append and the receiver
     * are one object. Any exception during the lookup is written into the text instead of being
     * thrown.
     */
    private fun StringBuilder.addInfo() {
        val append = append("------------ConnectivityManagerInfo")
        append.append("\n")
        try {
            val connectivityManager = PorosApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val clazz: Class<ConnectivityManager> = connectivityManager.javaClass

            append.append("class: ").append(clazz.name).append("\n")

            // fields holds public fields, inherited ones included, while declaredFields below
            // holds every field of this exact class whatever its visibility; each entry prints
            // through Field.toString with its type and modifiers.
            val publicFields = clazz.fields
            append.append("------------fieldsInfo").append("\n")
            publicFields.forEach {
                append.append("fieldName: ").append(it).append("\n")
            }

            val declaredFields = clazz.declaredFields
            append.append("------------declaredFieldsInfo").append("\n")
            declaredFields.forEach {
                append.append("fieldName: ").append(it).append("\n")
            }


        } catch (e: Exception) {
            append.append("fieldsException: ").append(e).append("\n")
        }

    }


    fun dumpCallbacks(fromScene: String) {
        val stringBuilder = StringBuilder()

        stringBuilder.append("startFrom: ").append(fromScene).append("\n")

        try {
            val connectivityManager = PorosApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val clazz: Class<ConnectivityManager> = connectivityManager.javaClass
            // Private static map of all registered network callbacks
            val field = clazz.getDeclaredField("sCallbacks");
            // get(null) works because the field is static, so no instance is needed.
            field.isAccessible = true
            val value = field.get(null) as HashMap<NetworkRequest, ConnectivityManager.NetworkCallback>

            stringBuilder.append("callback size: ").append(value.values.size).append("\n")

            // The count is sent as its own log entry, ahead of the full dump.
            Reporter.log("ConnectivityManagerCallbacks: ${value.values.size}")

            value.values.forEachIndexed { index, callback ->
                stringBuilder.append(index)
                        .append(": ")
                        .append(callback.javaClass.name).append("\n")
            }

        } catch (e: Exception) {
            // This covers a missing field, denied access or a failed cast; the field listing then
            // shows what the class does hold.
            stringBuilder.append("callbacksInfoException: ").append(e).append("\n")
            stringBuilder.addInfo()
        }

        // Appending "end" inside the template closes the text, and the builder becomes a string
        // there.
        Reporter.log("ConnectivityManagerDebug: ${stringBuilder.append("end")}")
    }

    // Dumps the registered network callbacks when a TooManyRequestsException is reported
    fun handleThrowable(e: Throwable) {
        val simpleName = e.javaClass.simpleName
        // Only the simple name is compared, so a class with this name in any package triggers the
        // dump, and a subclass with another name does not.
        if (simpleName != "TooManyRequestsException") {
            return
        }

        dumpCallbacks("PorosCrashHandler")

    }
}
