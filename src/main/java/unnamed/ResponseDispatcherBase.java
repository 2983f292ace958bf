/*
 * Constraint-layout helper widget that measures child widgets through its container's measurer.
 * measure finds a measurer by walking up the parent chain and caches it in pendingHandler. It then
 * fills the shared requestParams with the requested behaviours and sizes, runs the measurer, and
 * copies the measured width, height and baseline back onto the widget. captureWidgets flags the
 * held widgets as placed by this virtual layout.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public abstract class ResponseDispatcherBase extends HelperWidget {
    public int retryCount = 0;
    public int maxRetries = 0;
    public int pendingSize = 0;
    public int activeCount = 0;
    public int timeoutMillis = 0;
    public int priority = 0;
    public boolean closed = false;
    public int errorCount = 0;
    public int lastStatus = 0;
    /**
     * One Measure object is reused by every measure call, so its inputs and outputs are
     * overwritten each time.
     */
    public final BasicMeasure.Measure requestParams = new BasicMeasure.Measure();
    public BasicMeasure.Measurer pendingHandler = null;

    public abstract void enqueueRequest(int param1, int param2, int param3, int param4);

    public final void measure(ConstraintWidget widget,
                               ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
        BasicMeasure.Measurer handler;
        BasicMeasure.Measure params;
        // 沿父节点向上查找可用的 handler
        ConstraintWidget parentItem = this;
        // A cached measurer ends the walk at once; otherwise each parent is cast to
        // ConstraintWidgetContainer and asked for its measurer, and a null answer moves the walk
        // one level higher.
        while (true) {
            handler = this.pendingHandler;
            if (handler != null) {
                break;
            }
            parentItem = parentItem.getParent();
            if (parentItem == null) break;
            this.pendingHandler = ((ConstraintWidgetContainer) parentItem).getMeasurer();
        }

        params = this.requestParams;
        params.horizontalBehavior = horizontalBehavior;
        params.verticalBehavior = verticalBehavior;
        params.horizontalDimension = horizontalDimension;
        params.verticalDimension = verticalDimension;
        handler.measure(widget, params);
        // Results are read back from the same params object that carried the request.
        widget.setWidth(params.measuredWidth);
        widget.setHeight(params.measuredHeight);
        widget.setHasBaseline(params.measuredHasBaseline);
        widget.setBaselineDistance(params.measuredBaseline);
    }

    public final void captureWidgets() {
        // Marks each held widget as placed by this virtual layout, without removing it; null slots are skipped.
        int i = 0;
        while (i < this.mWidgetsCount) {
            ConstraintWidget item = this.mWidgets[i];
            if (item != null) {
                item.setInVirtualLayout(true);
            }
            ++i;
        }
    }
}
