package tabs.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View that carries a tab's icon, label and position in public fields for other code to read.
 */
public class TabItemView extends View {
    public Drawable icon;
    public CharSequence label;
    public int position;

    public TabItemView(Context context) {
        super(context);
    }
}
