/*
 * Callback that receives the labelled results of one classified audio buffer.
 */
package vad

interface VadResultListener {
    fun onResult(eventList: List<ClassificationResult>)
}
