/*
 * Tells whether settings belong to VIDEO_CAPTURE, judged by kind alone.
 */
package unnamed;

public final class VideoUseCases {
   public static boolean isVideoCapture(UseCaseSettings config) {
      return config.kind == UseCaseKind.VIDEO_CAPTURE;
   }
}
