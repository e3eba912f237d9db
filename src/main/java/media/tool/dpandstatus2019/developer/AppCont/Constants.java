package media.tool.dpandstatus2019.developer.AppCont;

/**
 * Values shared between screens.
 */
public class Constants {
    /**
     * Page index of the frame to show first; FrameListActivity sets it before opening the viewer.
     */
    public static int defaultImage;
}
