package app.reward;

// Built with the other panels; nothing shows it.
public class TutorialPanel extends l.b.a.a0.a.e {
}
