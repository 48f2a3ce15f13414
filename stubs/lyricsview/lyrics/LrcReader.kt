// Stand-in for the lyrics library's LyricsReader (com.zlm.hp), under the name the app gives it:
// reads an LRC file ("[mm:ss.xx]text" lines) into timed lines, each ending where the next starts.
package lyrics

import lyrics.model.LyricsLine
import java.io.File

class LrcReader {
    var lines: List<LyricsLine> = emptyList()
        private set

    fun loadFile(file: File) {
        val timed = ArrayList<Pair<Int, String>>()
        val stamp = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")
        file.forEachLine(Charsets.UTF_8) { raw ->
            val stamps = stamp.findAll(raw).toList()
            if (stamps.isEmpty()) return@forEachLine
            val text = raw.substring(stamps.last().range.last + 1).trim()
            for (m in stamps) {
                val fraction = m.groupValues[3]
                val ms = when (fraction.length) {
                    0 -> 0
                    1 -> fraction.toInt() * 100
                    2 -> fraction.toInt() * 10
                    else -> fraction.substring(0, 3).toInt()
                }
                timed += (m.groupValues[1].toInt() * 60_000 + m.groupValues[2].toInt() * 1000 + ms) to text
            }
        }
        timed.sortBy { it.first }
        lines = timed.mapIndexed { i, (start, text) ->
            LyricsLine().apply {
                setStart(start)
                setEnd(timed.getOrNull(i + 1)?.first ?: (start + 5000))
                setText(text)
            }
        }
    }
}
