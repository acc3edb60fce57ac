/*
 * Hook HiltExamAnswersFragment invokes on its generated component during first attach.
 */
package festival;

public interface ExamAnswersFragmentInjector {
  void injectExamAnswersFragment();
}
