package app.animation

/**
 * The main screen's Lottie composition (compottie's LottieComposition, which the build does not
 * have).
 */
typealias AnimationSource = Any
