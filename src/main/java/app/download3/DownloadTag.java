/*
 * Marker interface with no methods.
 */
package app.download3;

public interface DownloadTag {
}
