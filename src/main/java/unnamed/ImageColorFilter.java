/*
 * Builds one ColorMatrix from four adjustments, each neutral at 1.0, and applies it to an
 * ImageView. The filter is cleared when all four are neutral. Saturation is applied first, then
 * contrast, temperature and brightness, each appended with postConcat. matrixValues and tempMatrix
 * are scratch state reused across calls on one instance.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorFilter {
    /**
     * Holds a 4x5 row-major ColorMatrix: the first four columns multiply R, G, B and A, and the
     * fifth adds an offset.
     */
    public final float[] matrixValues = new float[20];
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public final ColorMatrix tempMatrix = new ColorMatrix();

    // Current filter parameters
    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    public float temperature = 1.0f;

    public final void applyColorFilter(ImageView imageView) {
        boolean matrixChanged = false;

        // Starting from identity keeps adjustments from a previous call from building up.
        colorMatrix.reset();

        // Each row mixes the luma weights times (1 - sat) and adds sat on the diagonal. sat 0
        // makes all three rows equal, giving grayscale, while values above 1 push colours apart.
        if (saturation != 1.0f) {
            float sat = saturation;
            float invSat = 1.0f - sat;
            float rWeight = 0.2999f * invSat;
            float gWeight = 0.587f * invSat;
            float bWeight = 0.114f * invSat;

            matrixValues[0] = rWeight + sat;
            matrixValues[1] = gWeight;
            matrixValues[2] = bWeight;
            matrixValues[3] = 0;
            matrixValues[4] = 0;

            matrixValues[5] = rWeight;
            matrixValues[6] = gWeight + sat;
            matrixValues[7] = bWeight;
            matrixValues[8] = 0;
            matrixValues[9] = 0;

            matrixValues[10] = rWeight;
            matrixValues[11] = gWeight;
            matrixValues[12] = bWeight + sat;
            matrixValues[13] = 0;
            matrixValues[14] = 0;

            matrixValues[15] = 0;
            matrixValues[16] = 0;
            matrixValues[17] = 0;
            matrixValues[18] = 1;
            matrixValues[19] = 0;

            // set replaces the identity matrix outright, which works only because saturation is
            // the first step.
            colorMatrix.set(matrixValues);
            matrixChanged = true;
        }

        if (contrast != 1.0f) {
            float c = contrast;
            // Multiplies R, G and B by c with no offset and leaves alpha alone.
            tempMatrix.setScale(c, c, c, 1);
            colorMatrix.postConcat(tempMatrix);
            matrixChanged = true;
        }

        if (temperature != 1.0f) {
            // Scales each channel by the RGB of the colour temperature, relative to the neutral value 1.0
            float temp = temperature <= 0.0f ? 0.01f : temperature;
            // t is a colour temperature in hundreds of kelvin, 5000 / temp / 100. temperature 1.0
            // gives t = 50, 0.5 gives t = 100 and 2.0 gives t = 25.
            float t = (5000.0f / temp) / 100.0f;
            float r, g, b;

            if (t > 66.0f) {
                r = 329.69873f * (float) Math.pow(t - 60.0f, -0.13320475816726685);
                g = 288.12216f * (float) Math.pow(t - 60.0f, -0.07551484555006027);
            } else {
                g = 99.4708f * (float) Math.log(t) - 161.11957f;
                r = 255.0f;
            }

            // Blue is 0 below t = 19, follows a log curve up to 66, and is full above that. At
            // exactly t = 66, red and green take the log branch while blue is already 255.
            if (t < 66.0f) {
                if (t > 19.0f) {
                    b = 138.51773f * (float) Math.log(t - 10.0f) - 305.0448f;
                } else {
                    b = 0.0f;
                }
            } else {
                b = 255.0f;
            }

            r = Math.min(255.0f, Math.max(r, 0.0f));
            g = Math.min(255.0f, Math.max(g, 0.0f));
            b = Math.min(255.0f, Math.max(b, 0.0f));

            // These are the red, green and blue values at t = 50, reached by the same branches, so
            // all three ratios are 1 at the neutral setting. Example for temperature 0.5 (t =
            // 100): r ≈ 201.7, g ≈ 218.1 and b = 255 against about 255, 228.0 and 206.0, giving
            // scales of about 0.79, 0.96 and 1.24.
            float defR = 255, defG = 99.4708f * (float) Math.log(50.0f) - 161.11957f, defB = 138.51773f * (float) Math.log(40.0f) - 305.0448f;
            defR = Math.min(255, Math.max(defR, 0));
            defG = Math.min(255, Math.max(defG, 0));
            defB = Math.min(255, Math.max(defB, 0));

            float rScale = r / defR;
            float gScale = g / defG;
            float bScale = b / defB;

            matrixValues[0] = rScale; matrixValues[1] = 0; matrixValues[2] = 0; matrixValues[3] = 0; matrixValues[4] = 0;
            matrixValues[5] = 0; matrixValues[6] = gScale; matrixValues[7] = 0; matrixValues[8] = 0; matrixValues[9] = 0;
            matrixValues[10] = 0; matrixValues[11] = 0; matrixValues[12] = bScale; matrixValues[13] = 0; matrixValues[14] = 0;
            matrixValues[15] = 0; matrixValues[16] = 0; matrixValues[17] = 0; matrixValues[18] = 1; matrixValues[19] = 0;

            tempMatrix.set(matrixValues);
            colorMatrix.postConcat(tempMatrix);
            matrixChanged = true;
        }

        // Brightness multiplies R, G and B by the same factor and leaves alpha and offsets at zero
        // change.
        if (brightness != 1.0f) {
            float b = brightness;
            matrixValues[0] = b; matrixValues[1] = 0; matrixValues[2] = 0; matrixValues[3] = 0; matrixValues[4] = 0;
            matrixValues[5] = 0; matrixValues[6] = b; matrixValues[7] = 0; matrixValues[8] = 0; matrixValues[9] = 0;
            matrixValues[10] = 0; matrixValues[11] = 0; matrixValues[12] = b; matrixValues[13] = 0; matrixValues[14] = 0;
            matrixValues[15] = 0; matrixValues[16] = 0; matrixValues[17] = 0; matrixValues[18] = 1; matrixValues[19] = 0;
            tempMatrix.set(matrixValues);
            colorMatrix.postConcat(tempMatrix);
            matrixChanged = true;
        }

        // When every value is neutral the filter is cleared rather than set to an identity matrix.
        if (matrixChanged) {
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            imageView.clearColorFilter();
        }
    }
}
