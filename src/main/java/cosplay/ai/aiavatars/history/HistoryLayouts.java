package cosplay.ai.aiavatars.history;

/** Layout ids of the history list's rows (equal to R's); each doubles as its row's view type. */
public final class HistoryLayouts {
    public static final int row_history_list = R.layout.row_history_list;
    public static final int row_history_giff_horizontal = R.layout.row_history_giff_horizontal;
    public static final int row_history_horizontal_list = R.layout.row_history_horizontal_list;
    public static final int row_history_section = R.layout.row_history_section;
}
