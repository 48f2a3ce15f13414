// Stand-in for the game SDK's package download status (tech.renlefen.gip.core), which no registry
// serves: handed to a download's listener with its progress; the listeners read none of its fields.
package tech.renlefen.gip.core;

public class PkgDownloadStatus {
}
