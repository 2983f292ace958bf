package unnamed;

/** The cast device list (issue 16); CallbackDispatcher's item click casts its video. */
public class CastDeviceDialog {
    public com.github.tvbox.osc.bean.CastVideo castVideo;
}
