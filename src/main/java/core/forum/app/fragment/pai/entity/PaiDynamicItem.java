package core.forum.app.fragment.pai.entity;

import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.ItemTypeEntity;

/**
 * A row of the Pai dynamics list: a post with pictures (TYPE_IMAGES, shown in a nine-picture grid) or a post of
 * text only (TYPE_TEXT).
 */
public class PaiDynamicItem implements ItemTypeEntity {
    public static final int TYPE_IMAGES = 0;
    public static final int TYPE_TEXT = 1;

    private final InfoFlowPaiEntity paiEntity;

    public PaiDynamicItem(InfoFlowPaiEntity paiEntity) {
        this.paiEntity = paiEntity;
    }

    public InfoFlowPaiEntity getPaiEntity() {
        return paiEntity;
    }

    @Override
    public int getItemType() {
        // Null and empty attaches both give TYPE_TEXT. Only a post with at least one attach shows
        // the grid.
        return paiEntity.getAttaches() != null && !paiEntity.getAttaches().isEmpty() ? TYPE_IMAGES : TYPE_TEXT;
    }
}
