// Stand-in for the face SDK's video record page type (page), which no registry serves.
package page;

public class VideoRecordPage {
}
