package unnamed;

/**
 * Shares one `AudioPresets` instance as an implicitly static, final constant.
 */
public
interface SocketConstants {

    AudioPresets DEFAULT_POOL = new AudioPresets(6);

}
