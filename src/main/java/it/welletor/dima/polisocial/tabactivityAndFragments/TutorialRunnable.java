/*
 * Starts a prepared tour guide sequence on the fragment's activity and stores the running guide in
 * the fragment's tutorialView. SecondHandBookFragment.showTutorial posts it one second after
 * building the sequence, so the activity must still be attached when it runs.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import tourguide.tourguide.ChainTourGuide;
import tourguide.tourguide.Sequence;

class TutorialRunnable implements Runnable {

    final SecondHandBookFragment fragment;
    final Sequence sequence;

    TutorialRunnable(SecondHandBookFragment fragment, Sequence sequence) {
        this.fragment = fragment;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        fragment.tutorialView = ChainTourGuide.init(fragment.getActivity())
                .playInSequence(sequence);
    }
}
