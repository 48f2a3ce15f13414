// Stand-in for the game SDK's Unity surface view listener (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves: it declares no calls.
package channel;

public interface ChannelSubscription {
}
