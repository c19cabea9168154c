/*
 * Dialog that lets the user pick API or on-device execution for a category. The category travels
 * in the arguments bundle set by Companion.newInstance and is copied into a
 * SelectedCategoryViewModel in onCreate. When a button is clicked it is read back from that view
 * model, the host activity's listener is called, and the dialog closes. Injection in onAttach must
 * come before onCreate, because vmFactory is used there.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velrevel.demo.R;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import ai.model.ExecutionMode;
import app.viewmodel.SelectedCategoryViewModel;

/**
 * Asks whether a category's model runs through the API or on the device, and tells the hosting
 * screen, which must be a {@link SelectorListener}.
 */
public final class ModelSelectorFragment extends DialogFragment {
    /**
     * Callers create the dialog through Companion.newInstance, so the CATEGORY argument that
     * onCreate requires is present.
     */
    public static final Companion Companion = new Companion();

    public ViewModelProvider.Factory vmFactory;
    private SelectedCategoryViewModel viewModel;

    public interface SelectorListener {
        void onModelSelected(CategoryDbItem category, ExecutionMode modelSource);
    }

    public static final class Companion {
        public final ModelSelectorFragment newInstance(CategoryDbItem category) {
            Bundle arguments = new Bundle();
            // putSerializable needs CategoryDbItem to be Serializable. The arguments are kept
            // across recreation, so the category comes back with the fragment.
            arguments.putSerializable("CATEGORY", category);
            ModelSelectorFragment fragment = new ModelSelectorFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        ((FragmentInjectorHolder) context.getApplicationContext()).getFragmentInjector().inject(this);
        // Injection runs before super.onAttach, so vmFactory is set before any later lifecycle
        // step uses it. The application context must implement FragmentInjectorHolder, or the cast
        // above throws.
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment. On recreation the same category is set again
        // from the arguments.
        viewModel = new ViewModelProvider(this, vmFactory).get(SelectedCategoryViewModel.class);
        viewModel.setSelectedCategory((CategoryDbItem) requireArguments().getSerializable("CATEGORY"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_selector, container, false);
        view.findViewById(R.id.apiButton).setOnClickListener(v -> select(ExecutionMode.API));
        view.findViewById(R.id.onDeviceButton).setOnClickListener(v -> select(ExecutionMode.ON_DEVICE));
        return view;
    }

    private void select(ExecutionMode mode) {
        ((SelectorListener) requireActivity()).onModelSelected(viewModel.getSelectedCategory(), mode);
        dismiss();
    }
}
