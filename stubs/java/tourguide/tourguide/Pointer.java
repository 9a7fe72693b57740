// Stand-in for the TourGuide library's pointer (see ChainTourGuide); the app passes none.
package tourguide.tourguide;

public class Pointer {
}
