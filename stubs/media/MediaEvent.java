// Stand-in for the media event that ironSource's handler takes (ad SDK), which the app's code only hands on.
package media;

public class MediaEvent {
}
