package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.velsalio.tcarapps.common.dto.ItemListDialogDto;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CarModelDto;

/**
 * Holds the car class, ride capacity and model filters, and rebuilds the dialog item lists from
 * carClasses and carModels.
 */
public final class CarSearchViewModel extends ViewModel {

    public ReservationPrefs common;
    public PreferentialFilterItemViewModel selectedModel;
    public String rideCapacityFilter;
    public Integer selectedCarClassId;
    public String selectedCarModelName;

    public final EventFlow mutableState = CommonHelper.wrapDeferred(null, null, 7);
    public final StateFlowAdapter state = new StateFlowAdapter<>(mutableState);
    public final EventFlow mutableSelection = CommonHelper.wrapDeferred(null, null, 7);
    public final StateFlowAdapter selection = new StateFlowAdapter<>(mutableSelection);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData(false);
    public final MutableLiveData<Boolean> isBusy = new MutableLiveData(false);
    public final MutableLiveData<List<PackInfo>> classItems = new MutableLiveData(new ArrayList());
    public final MutableLiveData<String> classText = new MutableLiveData("");
    public final MutableLiveData<String> carClassText = new MutableLiveData("");
    public final MutableLiveData<String> rideCapacityText = new MutableLiveData("");
    public final MutableLiveData<String> carModelText = new MutableLiveData("");
    /**
     * Both lists start with one default DTO, so the build methods do not take their empty-list
     * return before real data is assigned.
     */
    public List<CarClassDto> carClasses = ArrayHelpers.listOf(new CarClassDto[]{new CarClassDto()});
    public List<CarModelDto> carModels = ArrayHelpers.listOf(new CarModelDto[]{new CarModelDto()});
    public ArrayList classDialogItems = new ArrayList();
    public ArrayList rideCapacityItems = new ArrayList();
    public ArrayList carModelItems = new ArrayList();
    public DispatchingFunction dataSource;
    public final MutableLiveData<Boolean> isReady = new MutableLiveData(false);
    public final MutableLiveData<List<PreferentialFilterItemViewModel>> selectionList = new MutableLiveData(new ArrayList());
    public SelectConditionFragment carClassSelector;
    public SelectConditionFragment carModelSelector;
    public PackInfo selectedClassItem;

    /**
     * The all entry has a null key; the build methods treat a null selectedCarClassId or
     * rideCapacityFilter as no filter.
     */
    public final ItemListDialogDto createAllItem() {
        ItemListDialogDto dto = new ItemListDialogDto(null, null, 3, null);
        dto.setKey(null);
        dto.setValue(this.getCommon().getStringRes(2131755714));
        return dto;
    }

    /**
     * Throws if common was never assigned; createAllItem and every filter setter go through here.
     */
    public final ReservationPrefs getCommon() {
        ReservationPrefs common = this.common;
        if (common != null) {
            return common;
        }
        Intrinsics.throwUninitializedPropertyAccessException("common");
        throw null;
    }

    public final void setRideCapacityFilter(String key, String value) {
        this.rideCapacityFilter = key;
        MutableLiveData rideCapacityText = this.rideCapacityText;
        // A null value shows the same resource string as the all entry.
        rideCapacityText.setValue((value == null ? this.getCommon().getStringRes(2131755714) : value));
    }

    /**
     * The list is cleared first, so empty carModels leaves it empty, without the all entry.
     */
    public final void buildRideCapacityItems() {
        this.rideCapacityItems = new ArrayList();
        if (this.carModels.isEmpty()) {
            return;
        }

        List carModel = this.carModels;
        if (this.selectedCarClassId != null) {
            Iterable source = carModel;
            Collection filtered = new ArrayList();
            Iterator iterator = source.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    carModel = ListUtilsKt.toArrayList(((List) filtered));
                    break;
                }

                Object element = iterator.next();
                int carClassId = ((CarModelDto) element).getCarClassId();
                Integer selectedCarClassId = this.selectedCarClassId;
                // The field is read again on each element, so a null here skips the element rather
                // than failing.
                if (selectedCarClassId == null) {
                    continue;
                }

                if (carClassId != selectedCarClassId.intValue()) {
                    continue;
                }

                ((List) filtered).add(element);
            }
        }

        Iterable models = carModel;
        Collection capacities = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(models, 10));
        for (Object model : models) {
            capacities.add(String.valueOf(((CarModelDto) model).getRideCapacity()));
        }

        // Capacities are deduplicated and sorted as strings, so 4, 10, 7 become "10", "4", "7".
        Iterable sortedCapacities = ListUtilsKt.sorted(ListUtilsKt.toList(ListUtilsKt.toSet(((List) capacities))));
        Collection items = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(sortedCapacities, 10));
        for (Object capacity : sortedCapacities) {
            items.add(new ItemListDialogDto(((String) capacity), ((String) capacity)));
        }

        this.rideCapacityItems = ListUtilsKt.toArrayList(((List) items));
        // The all entry always sits at index 0 ahead of the capacities.
        this.rideCapacityItems.add(0, this.createAllItem());
    }

    public final void setCarClassFilter(String value, Integer key) {
        this.selectedCarClassId = key;
        MutableLiveData carClassText = this.carClassText;
        carClassText.setValue(value == null ? this.getCommon().getStringRes(2131755714) : value);
    }

    /**
     * There is no empty check here, so the class list always holds at least the all entry.
     */
    public final void buildCarClassItems() {
        this.classDialogItems = new ArrayList();

        Iterable classes = this.carClasses;
        Collection items = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(classes, 10));
        for (Object item : classes) {
            items.add(new ItemListDialogDto(((CarClassDto) item).getClassId(), (((CarClassDto) item).getClassNm())));
        }

        this.classDialogItems = ListUtilsKt.toArrayList(((List) items));
        this.classDialogItems.add(0, this.createAllItem());
    }

    public final void setCarModelFilter(String key, String value) {
        this.selectedCarModelName = key;
        this.carModelText.setValue(value == null ? this.getCommon().getStringRes(2131755714) : value);
    }

    public final void buildCarModelItems() {
        this.carModelItems = new ArrayList();
        if(this.carModels.isEmpty()) return;
        List<CarModelDto> carModels = this.carModels;

        if(this.selectedCarClassId != null) {
            ArrayList<CarModelDto> filtered = new ArrayList<>();
            for (CarModelDto carModel : carModels) {
                int carClassId = carModel.getCarClassId();
                Integer selectedCarClassId = this.selectedCarClassId;
                if (selectedCarClassId == null || carClassId != selectedCarClassId.intValue()) {
                    continue;
                }
                filtered.add(carModel);
            }
            carModels = ListUtilsKt.toArrayList(filtered);
        }
        // The class filter runs first and the capacity filter narrows its result.
        if(this.rideCapacityFilter != null) {
            ArrayList<CarModelDto> filtered = new ArrayList<>();
            for (CarModelDto carModel : carModels) {
                int rideCapacity = carModel.getRideCapacity();
                String rideCapacityFilter = this.rideCapacityFilter;
                Intrinsics.checkNotNull(rideCapacityFilter);
                // rideCapacityFilter must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                if (rideCapacity == Integer.parseInt(rideCapacityFilter)) {
                    filtered.add(carModel);
                }
            }
            carModels = ListUtilsKt.toArrayList(filtered);
        }

        final ArrayList<String> modelNames = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(carModels, 10));
        for (CarModelDto carModel : carModels) {
            modelNames.add(carModel.getCarModelNm());
        }

        // Repeated model names collapse into one item; unlike capacities, names are not sorted.
        final Iterable distinctNames = ListUtilsKt.toList(ListUtilsKt.toSet(modelNames));

        final Collection items = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(distinctNames, 10));
        for (Object name : distinctNames) {
            items.add(new ItemListDialogDto(((String) name), ((String) name)));
        }

        this.carModelItems = ListUtilsKt.toArrayList(((List) items));
        this.carModelItems.add(0, this.createAllItem());
    }
}
