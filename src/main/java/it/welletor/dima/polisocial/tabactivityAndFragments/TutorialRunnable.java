package it.welletor.dima.polisocial.tabactivityAndFragments;

class TutorialRunnable implements Runnable {

    final SecondHandBookFragment fragment;
    final e.a.h sequence;

    TutorialRunnable(SecondHandBookFragment fragment, e.a.h sequence) {
        this.fragment = fragment;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        // Runs after the delay set in showTutorial; the result is kept in the fragment's
        // tutorialView.
        fragment.tutorialView = e.a.a_2.a(fragment.getActivity())
                .a(sequence);
    }
}
