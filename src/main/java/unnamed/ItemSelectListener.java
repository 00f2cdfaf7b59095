package unnamed;

import jp.co.velsalio.tcarapps.common.dto.ItemListDialogDto;

/**
 * Hears which item of an item-list dialog was tapped: the whole list and the tapped index.
 */
public interface ItemSelectListener {
    void onItemSelected(ItemListDialogDto[] objects, int which);
}
