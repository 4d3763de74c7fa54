/*
 * Subclasses RecyclerView.ItemDecoration without adding or overriding any members.
 */
package cosplay.ai.aiavatars.result.resultlist;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultListItemDecoration extends RecyclerView.ItemDecoration {
}
