// Stand-in for the conversion SDK's pair of values (the SDK is not served): an app unique id and
// where it came from.
package ignoredErrorCodes;

public class UniqueIdPair<A, B> {
    private final A first;
    private final B second;

    public UniqueIdPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
