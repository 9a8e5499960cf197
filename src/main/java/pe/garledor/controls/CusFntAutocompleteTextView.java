/*
 * Autocomplete text field that replaces any typeface set through the two-argument setTypeface with
 * a font file loaded from the app's assets, so the dropdown-backed input is drawn in that bundled
 * font.
 */
package pe.garledor.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Metodo para aplicar una fuente personalizada a un autocomplete textview
 */
public class CusFntAutocompleteTextView extends AutoCompleteTextView {

	public CusFntAutocompleteTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CusFntAutocompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CusFntAutocompleteTextView(Context context) {
		super(context);
	}

	/**
	 * Both branches load the same asset file, so the style and the tf argument have no effect, and
	 * each call builds a new Typeface from the assets.
	 */
	@Override
	public void setTypeface(Typeface tf, int style) {
		if (style == Typeface.BOLD) {
			super.setTypeface(Typeface.createFromAsset(getContext()
					.getAssets(), "Novecentosanswide-B-webfont.ttf"));
		} else {
			super.setTypeface(Typeface.createFromAsset(getContext()
					.getAssets(), "Novecentosanswide-B-webfont.ttf"));
		}
	}
}
