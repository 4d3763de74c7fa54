package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Rounds a price in units to two decimals, with '.' as separator whatever the locale, so the text
 * parses back with toDouble().
 */
object PriceFormatter {
    val decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
}
