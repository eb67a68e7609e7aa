/*
 * Shows the user's bound bank card as a list of at most one item. Every setRefreshing call,
 * including the one a CARD_REFRESH event triggers, requests the wallet with stateController, and
 * fetchList turns the wallet JSON into the list while switching the bottom button between unbind
 * and add. Tapping the card opens CardInfoFragment with it.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.adapter.CardAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.bean.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseRecyclerFragment {

    @BindView(R.id.lCard)
    LinearLayout lCard;
    @BindView(R.id.button)
    Button button;

    @Override
    protected void initViews(View fragmentRootView) {
        // Cleared before the base setup so the base does not show its empty error; fetchList hides
        // the error layout itself when no card is bound.
        showEmptyError = false; //无信息的时候判断后自行设置
        super.initViews(fragmentRootView);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CardAdapter();
    }

    @Override
    protected void handleItemAction(int position, Object item) {
        // Items are the CardEntity.Data objects that fetchList returns; the card is passed on as a
        // Serializable.
        CardEntity.Data card = (CardEntity.Data) item;

        Bundle args = new Bundle();
        args.putSerializable("card", card);

        switchFragmentWithArgs(this, new CardInfoFragment(), args);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        super.onEventReceived(eventCenter);
        // Only event CARD_REFRESH triggers a reload; other events go to super only.
        if (eventCenter.getEventCode() == CODE.CARD_REFRESH) {
            setRefreshing(true);
        }
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Calls super first, then sends a new wallet request on every call, whether refreshing is
        // true or false.
        DriverApi.getUserWallet().enqueue(stateController);
    }

    @Override
    protected List fetchList(String jsonArrayString) {
        CardEntity cardEntity = AppContext.getJsonParser().fromJson(jsonArrayString, CardEntity.class);
        List<CardEntity.Data> list = new ArrayList<>();
        // A null bank code means no bound card: nothing is saved and the list stays empty.
        if (cardEntity.getData().getBankCode() != null) {
            // Saves the bind id and the isHasDk flag through ApiConfig each time a bound card is
            // parsed.
            ApiConfig.saveCardBind(
                    cardEntity.getData().getBankcardBindid(),
                    cardEntity.getData().isHasDk());
            list.add(cardEntity.getData());
        }
        if (list.size() > 0) {
            lCard.setVisibility(View.GONE);
            button.setText("解绑银行卡");
            button.setOnClickListener(new RelieveBindClickListener(this));
        } else {
            // An empty wallet is an expected state here, so the error layout is hidden and the
            // add-card panel is shown instead.
            hideErrorLayout();
            lCard.setVisibility(View.VISIBLE);
            button.setText("添加银行卡");
            button.setOnClickListener(new CardAddOpenListener(this));
        }
        return list;
    }

    @Override
    protected String getTitle() {
        return "银行卡";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_card;
    }

}
