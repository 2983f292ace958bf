package unnamed;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/** One edge of a DrawerLayout: its drag helper, its gravity (3 left, 5 right) and the layout. */
public final class DrawerState {
    public ViewDragHelper host;
    public int state;
    public DrawerLayout drawerLayout;
}
