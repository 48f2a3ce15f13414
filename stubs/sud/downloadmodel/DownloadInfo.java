// Stand-in for the game SDK's package download record (tech.renlefen.gip, under the package the
// app's download listener gives it), which no registry serves: handed to a download's listener with
// its end; the listeners read none of its fields.
package downloadmodel;

public class DownloadInfo {
}
