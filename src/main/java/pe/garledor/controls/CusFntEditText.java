/*
 * Editable text field that replaces any typeface set through the two-argument setTypeface with a
 * font file from the app's assets, so typed text uses that bundled font.
 */
package pe.garledor.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Metodo para aplicar una fuente personalizada a un edittext
 */
public class CusFntEditText extends EditText {

	public CusFntEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CusFntEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CusFntEditText(Context context) {
		super(context);
	}

	/**
	 * Both branches load the same asset, so the style and the tf argument are ignored, and each
	 * call reads the font from assets again.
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
