/*
 * The four camera use-case kinds that feature coverage is checked against.
 */
package unnamed;

public enum UseCaseKind {
   PREVIEW,
   IMAGE_CAPTURE,
   VIDEO_CAPTURE,
   IMAGE_ANALYSIS
}
