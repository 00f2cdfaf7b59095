package unnamed;

import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment;

/**
 * Both type values call proceed on the fragment's view model, so type changes nothing here.
 */
public final class EndUsingClickListener implements Sf {
    public final int type;

    public final EndUsingFragment fragment;

    public EndUsingClickListener(EndUsingFragment endUsingFragment, int i) {
        this.type = i;
        this.fragment = endUsingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                this.fragment.getViewModel().proceed();
                return zu.a;
            default:
                this.fragment.getViewModel().proceed();
                return zu.a;
        }
    }
}
