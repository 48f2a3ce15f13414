/*
 * Generic single-layout RecyclerView adapter: it keeps its own copy of the items, inflates each
 * row through BaseViewHolder.create, and leaves filling the row to the subclass's convert, which
 * gets the holder, the item and its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> datas;
    protected int layoutId;

    @Deprecated
    public BaseRecyclerAdapter(Context context, int layoutId, @NonNull List<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        // The caller's list is copied, so later changes to it are not seen; a null or empty list
        // leaves the adapter empty.
        this.datas = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            this.datas.addAll(datas);
        }
    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses layoutId.
        return BaseViewHolder.create(context, parent, layoutId);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public abstract void convert(BaseViewHolder holder, T itemData, int position);

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    public void setDatas(List<T> datas) {
        // A null list is ignored: the items stay and no refresh is sent.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, so edits through it change the rows without any notify call.
     */
    public List<T> getDatas() {
        return datas;
    }

}
