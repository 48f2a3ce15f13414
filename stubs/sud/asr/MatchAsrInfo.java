// Stand-in for the game SDK's speech-match record (tech.renlefen, under the name the app's
// word-match state gives it), which no registry serves: the record's name.
package asr;

public class MatchAsrInfo {
    public final String name;

    public MatchAsrInfo(String name) {
        this.name = name;
    }
}
