package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner selection listeners chosen by {@code kind}: 3 and 5 keep the chosen feedback category
 * and its topic on the help screen's view model (the extra last row is the hint and chooses none); 2 is the
 * sentiment option spinner, whose choice is only shown and read when the feedback is sent.
 */
public class a2_2 implements AdapterView.OnItemSelectedListener {
    private final Object target;
    private final int kind;

    public a2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int category = position < parent.getCount() ? position : -1;
        switch (kind) {
            case 2:
                // The sentiment spinner keeps its selection itself.
                break;
            case 3: {
                // The chosen topic is the help topic the form sends (the view model's subject).
                helpfeedback.viewmodel.HelpFeedbackViewModel vm = ((com.oblalin.aurora.sfcore.help.HelpFeedbackActivity) target).getViewModel();
                vm.setSelectedCategory(category);
                vm.getSubject().setValue(vm.getCategories().get(category));
                break;
            }
            case 5: {
                // Here the typed text is the subject, so the topic fills the description the form requires.
                help.feedback.HelpFeedbackViewModel vm = ((com.oblalin.aurora.zeus.help.HelpFeedbackActivity) target).getViewModel();
                vm.setSelectedCategory(category);
                vm.getDescription().setValue(vm.getCategories().get(category));
                break;
            }
            default:
                throw new IllegalArgumentException("No selection listener of kind " + kind);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (kind) {
            case 3:
                ((com.oblalin.aurora.sfcore.help.HelpFeedbackActivity) target).getViewModel().setSelectedCategory(-1);
                break;
            case 5:
                ((com.oblalin.aurora.zeus.help.HelpFeedbackActivity) target).getViewModel().setSelectedCategory(-1);
                break;
            default:
                break;
        }
    }
}
