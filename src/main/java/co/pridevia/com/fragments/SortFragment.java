/*
 * Shows a dialog listing two sort options, with the row for the current type marked. The current
 * type comes from the fragment arguments that newInstance sets. Choosing a row posts a
 * SortChangedEvent on the default EventBus carrying that row's 1-based position, then dismisses
 * the dialog. The close view only dismisses it.
 */
package co.pridevia.com.fragments;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import co.pridevia.com.events.SortChangedEvent;
import co.pridevia.com.models.Sort;
import co.pridevia.com.models.views.SortView;
import co.pridevia.com.ui.RecyclerAdapter;

import com.pridevia.news.R;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import org.greenrobot.eventbus.EventBus;

public class SortFragment extends BaseDialogFragment implements ViewEventListener<Sort> {

    @Bind(R.id.list)
    public RecyclerView list;
    private RecyclerAdapter adapter;
    /**
     * Uses 1 for the first row and 2 for the second. Bundle.getInt returns 0 when the key is
     * missing, and then no row is marked.
     */
    private int currentType =1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be built through
        // newInstance.
        currentType = getArguments().getInt("currentType");
    }

    public static SortFragment newInstance(int currentType) {
        Bundle args = new Bundle();
        args.putInt("currentType", currentType);
        SortFragment fragment = new SortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);

        adapter = RecyclerAdapter
                .from(SmartAdapter.empty()
                        .map(Sort.class, SortView.class)
                        .listener(this)
                        .into(list));

        // The last argument marks a row as current. The row order has to match the position + 1
        // numbering in onViewEvent.
        adapter.addItem(new Sort("جدیدترین ها", "gmd-access-time", 0xff0288d1, currentType == 1));
        adapter.addItem(new Sort("تخفیف ها", "bcf-discount", 0xff0288d1, currentType == 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public void onViewEvent(int actionId, Sort sort, int position, View v) {
        // Position 0 posts type 1 and position 1 posts type 2, the same numbering as currentType,
        // whatever the action id.
        EventBus.getDefault().post(new SortChangedEvent(position + 1));
        dismiss();
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        dismiss();
    }
}
