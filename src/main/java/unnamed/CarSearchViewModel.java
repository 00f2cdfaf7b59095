/*
 * Holds the state behind a car search condition screen: the loaded car classes and car models, the
 * chosen class, ride capacity and model, and the option lists for pick-from-list dialogs. Each
 * set*Filter method stores the chosen key and pushes a display label into a LiveData field. Each
 * build*Items method rebuilds one dialog list from the loaded data, narrowed by any filters
 * already set, and puts a not-specified entry first. Filters must be set before the lists they
 * narrow are rebuilt, and common must be assigned before any method needs a label string.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import kotlin.jvm.internal.Intrinsics;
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

public final class CarSearchViewModel extends ViewModel {

    /**
     * Must be assigned before createAllItem runs, before any build method has data to work on, and
     * before any set*Filter call with a null value; getCommon throws until then.
     */
    public ReservationPrefs common;
    public PreferentialFilterItemViewModel selectedFilter;
    public String rideCapacityFilter;
    public Integer selectedCarClassId;
    public String selectedCarModelName;

    public final MutableStateFlow<ResponseState> mutableState = StateFlowKt.MutableStateFlow(new ResponseState());
    public final StateFlow<ResponseState> state = FlowKt.asStateFlow(mutableState);
    public final MutableStateFlow<ResponseState> mutableSelection = StateFlowKt.MutableStateFlow(new ResponseState());
    public final StateFlow<ResponseState> selection = FlowKt.asStateFlow(mutableSelection);
    public final MutableLiveData<Boolean> isLoaded = new MutableLiveData(false);
    public final MutableLiveData<Boolean> hasPlanPacks = new MutableLiveData(false);
    public final MutableLiveData<List<PackInfo>> classItems = new MutableLiveData(new ArrayList());
    public final MutableLiveData<String> classText = new MutableLiveData("");
    public final MutableLiveData<String> carClassText = new MutableLiveData("");
    public final MutableLiveData<String> rideCapacityText = new MutableLiveData("");
    public final MutableLiveData<String> carModelText = new MutableLiveData("");
    /**
     * Both start as one-element lists holding a blank DTO, so the build methods see non-empty data
     * before real results are assigned.
     */
    public List<CarClassDto> carClasses = CollectionsKt.listOf(new CarClassDto[]{new CarClassDto()});
    public List<CarModelDto> carModels = CollectionsKt.listOf(new CarModelDto[]{new CarModelDto()});
    public ArrayList classDialogItems = new ArrayList();
    public ArrayList rideCapacityItems = new ArrayList();
    public ArrayList carModelItems = new ArrayList();
    public DispatchingFunction dataSource;
    public final MutableLiveData<Boolean> isReady = new MutableLiveData(false);
    public final MutableLiveData<List<PreferentialFilterItemViewModel>> selectionList = new MutableLiveData(new ArrayList());
    public SelectConditionFragment eventHandler;
    public SelectConditionFragment preferentialEventHandler;
    /** Gives the rows the activity they open links in. */
    public Function0<CommonBaseActivity> commonActivity;
    public PackInfo selectedPack;

    /**
     * Builds the entry placed at index 0 of every dialog list; its null key matches the null
     * filter value that the build methods treat as no condition, and its label comes from the
     * not-specified string resource.
     */
    public final ItemListDialogDto createAllItem() {
        ItemListDialogDto dto = new ItemListDialogDto(null, null);
        dto.setKey(null);
        dto.setValue(this.getCommon().getStringRes(R.string.condition_not_specified));
        return dto;
    }

    public final ReservationPrefs getCommon() {
        ReservationPrefs common = this.common;
        if (common != null) {
            return common;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming common; the throw null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("common");
        throw null;
    }

    public final void setRideCapacityFilter(String key, String value) {
        this.rideCapacityFilter = key;
        MutableLiveData rideCapacityText = this.rideCapacityText;
        // A null value means nothing was chosen and shows the not-specified label; the key is
        // stored as given, so a null key clears the capacity filter that buildCarModelItems
        // applies.
        rideCapacityText.setValue((value == null ? this.getCommon().getStringRes(R.string.condition_not_specified) : value));
    }

    public final void buildRideCapacityItems() {
        this.rideCapacityItems = new ArrayList();
        // With no models the list stays empty, without even the not-specified entry.
        if (this.carModels.isEmpty()) {
            return;
        }

        List carModel = this.carModels;
        // Only models whose class id equals the selected class are kept; with no class selected,
        // every model is used.
        if (this.selectedCarClassId != null) {
            Iterable source = carModel;
            Collection filtered = new ArrayList();
            Iterator iterator = source.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    carModel = new ArrayList(((List) filtered));
                    break;
                }

                Object element = iterator.next();
                int carClassId = ((CarModelDto) element).getCarClassId();
                Integer selectedCarClassId = this.selectedCarClassId;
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
        Collection capacities = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));
        for (Object model : models) {
            capacities.add(String.valueOf(((CarModelDto) model).getRideCapacity()));
        }

        // Capacities are made distinct and then sorted as strings, so models with capacities 8, 4,
        // 10 and 4 give the options 10, 4, 8, each using the capacity text as both key and label.
        Iterable sortedCapacities = CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toSet(((List) capacities))));
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedCapacities, 10));
        for (Object capacity : sortedCapacities) {
            items.add(new ItemListDialogDto(((String) capacity), ((String) capacity)));
        }

        this.rideCapacityItems = new ArrayList(((List) items));
        this.rideCapacityItems.add(0, this.createAllItem());
    }

    /**
     * Unlike the other setters, the label comes first and the key second here; the stored id
     * narrows the ride capacity and model lists built afterwards.
     */
    public final void setCarClassFilter(String value, Integer key) {
        this.selectedCarClassId = key;
        MutableLiveData carClassText = this.carClassText;
        carClassText.setValue(value == null ? this.getCommon().getStringRes(R.string.condition_not_specified) : value);
    }

    public final void buildCarClassItems() {
        // Every loaded class becomes an option, with its id as key and its name as label, in
        // carClasses order; an empty carClasses yields only the not-specified entry.
        this.classDialogItems = new ArrayList();

        Iterable classes = this.carClasses;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(classes, 10));
        for (Object item : classes) {
            items.add(new ItemListDialogDto(((CarClassDto) item).getClassId(), (((CarClassDto) item).getClassNm())));
        }

        this.classDialogItems = new ArrayList(((List) items));
        this.classDialogItems.add(0, this.createAllItem());
    }

    public final void setCarModelFilter(String key, String value) {
        this.selectedCarModelName = key;
        this.carModelText.setValue(value == null ? this.getCommon().getStringRes(R.string.condition_not_specified) : value);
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
            carModels = new ArrayList(filtered);
        }
        // The capacity filter is parsed with Integer.parseInt for each model, so a non-numeric key
        // throws NumberFormatException; keys from buildRideCapacityItems are the decimal text of
        // capacities and parse back to the same numbers.
        if(this.rideCapacityFilter != null) {
            ArrayList<CarModelDto> filtered = new ArrayList<>();
            for (CarModelDto carModel : carModels) {
                int rideCapacity = carModel.getRideCapacity();
                String rideCapacityFilter = this.rideCapacityFilter;
                Intrinsics.checkNotNull(rideCapacityFilter);
                if (rideCapacity == Integer.parseInt(rideCapacityFilter)) {
                    filtered.add(carModel);
                }
            }
            carModels = new ArrayList(filtered);
        }

        final ArrayList<String> modelNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(carModels, 10));
        for (CarModelDto carModel : carModels) {
            modelNames.add(carModel.getCarModelNm());
        }

        // Names are made distinct but not sorted, and toSet keeps first-seen order, so models
        // named B, A, B give the options B, A.
        final Iterable distinctNames = CollectionsKt.toList(CollectionsKt.toSet(modelNames));

        final Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctNames, 10));
        for (Object name : distinctNames) {
            items.add(new ItemListDialogDto(((String) name), ((String) name)));
        }

        // Each build replaces the list object, so code still holding the previous list keeps the
        // old contents.
        this.carModelItems = new ArrayList(((List) items));
        this.carModelItems.add(0, this.createAllItem());
    }
}
