/*
 * Converts between packed colors and CAM16 appearance values (hue in degrees, chroma, lightness J)
 * plus the CAM16-UCS coordinates J*, a* and b*. fromColor sends sRGB through linearization, an XYZ
 * matrix, a CAM16 RGB matrix, adaptation and compression; toArgb runs those stages backwards down
 * to XYZ. Both factories read ViewingConditions.DEFAULT, while toArgb takes its conditions as an
 * argument, so undoing fromColor means passing DEFAULT. Instances are immutable.
 */
package app.color.cam16;

import android.graphics.Color;

import androidx.annotation.NonNull;

import graphics.XyzColorFactory;

public final class Cam16Color {
    /**
     * jStar = 1.7J / (1 + 0.007J), and aStar and bStar are M* = ln(1 + 0.0228M) / 0.0228 times the
     * cosine and sine of hue.
     */
    public final float aStar;
    public final float bStar;
    public final float jStar;
    public final float chroma;
    public final float hue;
    public final float lightness;

    public Cam16Color(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    @NonNull
    public static Cam16Color fromColor(int color) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Only the red, green and blue channels are read, so the alpha of color has no effect.
        float fLinearize = ColorMatrices.linearize(Color.red(color));
        float fLinearize2 = ColorMatrices.linearize(Color.green(color));
        float fLinearize3 = ColorMatrices.linearize(Color.blue(color));
        // sRGB -> XYZ
        float[][] srgbToXyz = ColorMatrices.SRGB_TO_XYZ;
        float[] row0 = srgbToXyz[0];
        float x = row0[0] * fLinearize + row0[1] * fLinearize2 + row0[2] * fLinearize3;
        float[] row1 = srgbToXyz[1];
        float y = row1[0] * fLinearize + row1[1] * fLinearize2 + row1[2] * fLinearize3;
        float[] row2 = srgbToXyz[2];
        float z = row2[0] * fLinearize + row2[1] * fLinearize2 + row2[2] * fLinearize3;
        // XYZ -> CAM16 RGB
        float[][] xyzToCam16Rgb = ColorMatrices.XYZ_TO_CAM16RGB;
        float[] camRow0 = xyzToCam16Rgb[0];
        float rC = camRow0[0] * x + camRow0[1] * y + camRow0[2] * z;
        float[] camRow1 = xyzToCam16Rgb[1];
        float gC = camRow1[0] * x + camRow1[1] * y + camRow1[2] * z;
        float[] camRow2 = xyzToCam16Rgb[2];
        float bC = camRow2[0] * x + camRow2[1] * y + camRow2[2] * z;
        // Chromatic adaptation scales each channel by rgbD; toArgb divides by the same factors.
        float[] rgbD = viewingConditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = viewingConditions.fl;
        // Compression works on the magnitude and the signum below restores the sign; for example,
        // a powered value of 27.13 compresses to 400 * 27.13 / 54.26 = 200.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // redGreen and yellowBlue are the opponent a and b axes; u feeds the chroma denominator,
        // and p2 becomes the achromatic response once multiplied by nbb.
        float redGreen = (float) (rA * 11.0 + gA * -12.0 + bA) / 11.0F;
        float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;
        // atan2 gives degrees in [-180, 180], so negatives wrap up: -90 becomes 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float ac = p2 * viewingConditions.nbb;
        float aw = viewingConditions.aw;
        float c = viewingConditions.c;
        // J = 100 * (A / aw)^(c * z), so a color whose achromatic response equals aw gets J = 100.
        float j = (float) Math.pow(ac / aw, viewingConditions.z * c) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is sqrt(J / 100) * alpha, M scales it by flRoot, and M* compresses M
        // logarithmically, with 43.85965 equal to 1 / 0.0228.
        float chroma = (float) Math.sqrt(j / 100.0) * alpha;
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(alpha * c / awPlus4);
        float mStar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansD = hueRadians;
        float aStar = (float) Math.cos(hueRadiansD) * mStar;
        float bStar = mStar * (float) Math.sin(hueRadiansD);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Builds a color straight from J, chroma and hue, computing only J*, a* and b* with DEFAULT's
     * flRoot; lightness 50 gives jStar = 85 / 1.35 ≈ 62.96, and hue 90 gives aStar near 0 and
     * bStar equal to M*.
     */
    @NonNull
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float c = viewingConditions.c;
        double d = lightness / 100.0;
        Math.sqrt(d);
        float awPlus4 = viewingConditions.aw + 4.0F;
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(d) * viewingConditions.c / awPlus4);
        float fLog = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double d2 = 3.1415927F * hue / 180.0F;
        float aStar = fLog * (float) Math.cos(d2);
        float bStar = fLog * (float) Math.sin(d2);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    public final int toArgb(@NonNull ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        // Zero chroma or lightness gives alpha 0 rather than dividing by sqrt(0); t and gamma then
        // become 0, so the opponent components vanish and the result is neutral.
        float alpha = (chroma == 0.0 || lightness == 0.0) ? 0.0F : chroma / (float) Math.sqrt(lightness / 100.0);
        // Undoes the alpha power law of fromColor (1.1111 is 1 / 0.9), and fPow below undoes the J
        // exponent to recover the achromatic response.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        double d = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + d) + 3.8) * 0.25F;
        float fPow = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float ac = viewingConditions.aw * fPow;
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float fSin = (float) Math.sin(d);
        float fCos = (float) Math.cos(d);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * fSin + (11.0F * t * fCos + p1 * 23.0F));
        float redGreen = fCos * gamma;
        float yellowBlue = gamma * fSin;
        float p2Scaled = p2 * 460.0F;
        // Recovers the three compressed channel responses from p2, a and b; all three share the p2
        // * 460 term.
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Inverse compression: a magnitude above 400 makes the fraction negative and max clamps it
        // to 0; exponent 2.38095 is 1 / 0.42, and 100 / fl undoes the fl / 100 scaling.
        float fMax = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float flFactor = 100.0F / viewingConditions.fl;
        float rC = Math.signum(rA) * flFactor * (float) Math.pow(fMax, 2.380952380952381);
        float fMax2 = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flFactor * (float) Math.pow(fMax2, 2.380952380952381);
        float fMax3 = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flFactor * (float) Math.pow(fMax3, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // CAM16 RGB -> XYZ
        float[][] cam16RgbToXyz = ColorMatrices.CAM16RGB_TO_XYZ;
        float[] row0 = cam16RgbToXyz[0];
        float x = row0[0] * rF + row0[1] * gF + row0[2] * bF;
        float[] row1 = cam16RgbToXyz[1];
        float y = row1[0] * rF + row1[1] * gF + row1[2] * bF;
        float[] row2 = cam16RgbToXyz[2];
        float z = row2[0] * rF + row2[1] * gF + row2[2] * bF;
        return XyzColorFactory.xyzToColor(x, y, z);
    }
}
