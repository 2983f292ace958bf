/*
 * Takes size and scale from a RenderContext and uses them to set up the shared builder in
 * container. resolve then builds a DanmakuList once through the subclass's createResult and caches
 * it. bind needs container to be set, and resolve uses the builder that bind configured.
 */
package unnamed;

public abstract class LayoutStateHolder {

  public RenderContext config;

  public DanmakuList cache;
  public ThrottleConfig container;
  public int displayHeight;
  public ValueHolder listener;
  public float scale;
  public int displayWidth;

  public LayoutStateHolder bind(RenderContext context) {
    this.config = context;
    // itemCount becomes the width and spanCount becomes the height.
    this.displayWidth = context.itemCount;
    this.displayHeight = context.spanCount;
    this.scale = context.scale;
    container.builder.configure(displayWidth, displayHeight, computeScale());
    container.builder.reset();
    return this;
  }

  public float computeScale() {
    // A scale of 1.1 gives 1 / 0.5 = 2.0; because this is float division, a scale of 0.6 yields
    // Infinity rather than an exception.
    return 1 / (scale - 0.6f);
  }

  public abstract DanmakuList createResult();

  public final DanmakuList resolve() {
    // Later calls return this first result for as long as cache stays non-null.
    if (cache != null) {
      return cache;
    }
    LayoutBuilder builder = container.builder;
    // The builder is cleared and given a 4000 ms timeout before createResult runs, then reset
    // afterwards.
    builder.width = 0;
    builder.height = 0;
    builder.adapter = null;
    builder.listener = null;
    builder.callback = null;
    builder.timeoutMillis = 4000L;
    this.cache = createResult();
    this.container.builder.reset();
    return this.cache;
  }
}
