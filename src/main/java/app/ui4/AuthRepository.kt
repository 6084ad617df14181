/*
 * Collects unrelated static helpers in the companion of an abstract class, exposed to Java through
 * @JvmStatic and @JvmField. The helpers cover Compose screens and widgets for the paywall,
 * navigation host, account confirmation, settings rows and dividers. Others turn a subscription
 * product into display text, detect instant-app contexts, run and block on tasks, read HTTP
 * content types, emit subtitle cues, locate a metadata entry in a mapped buffer and pack floats.
 * Three companion fields hold shared caches: the instant-app answer tied to an application
 * context, and a lazily built back-arrow icon. emitCues calls emitCuesForGroup for each event, and
 * tasks returned by submitCallableTask can be blocked on by the two await helpers from a non-main
 * thread.
 */
package app.ui4

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.navigation.NavController
import account.AccountViewModel
import app.account.Layer
import app.account.StatusActions
import app.billing.RestoreEffect
import app.compat.VersionHelper
import app.confirm.NavHostContent
import app.confirm.ScreenViewModel
import app.connection.ConnectionStatus
import app.dialogs.ErrorDialog
import app.dialogs.MessageDialog
import app.dialogs.getResultOrThrow
import app.effects.GradientBox
import app.effects.bannerFor
import app.emoji.Metadata
import app.media.Perf
import app.navigation.AccountContent
import app.navigation.NavigationButton
import app.settings2.ReceiverInvoker
import app.paywall.AccountTopBar
import app.paywall.AuthStatus
import app.paywall.ConnectedBadge
import app.paywall.ConnectionViewModel
import app.paywall.NavTopBar
import app.paywall.NoticesSheet
import app.paywall.PaywallConfirmDialog
import app.paywall.PaywallContent
import app.paywall.PaywallEvent
import app.paywall.PaywallHeader
import app.util.TrialPeriod
import app.platform.FeedbackPrompt
import app.platform.currentPlatform
import app.platform.formatPeriodText
import app.platform.isCompact
import app.platform.resolveProductId
import app.pricing.formatPrice
import app.billing2.PaywallRoute
import app.billing2.SubscriptionProduct
import app.resources.*
import app.screen.screenHeight
import app.sheets.NoticesBottomSheet
import app.billing3.Product
import app.taskimpl.TaskImpl
import app.tasks.Task
import app.tasks.TaskCompletionSource
import app.tasks.TaskExecutors
import app.theme.AppColors
import app.theme.DialogMessage
import app.waiting.AwaitListener
import app.widgets.PromoBannerView
import app.widgets.noRippleClickable
import io.ktor.http.ContentType
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Subclasses supply only the two abstract members; every other member sits in the companion and
 * needs no instance.
 */
abstract class AuthRepository {
    abstract fun setCurrentIndex(index: Int)
    abstract fun applyTypeface(typeface: Typeface, fontWeightAdjustment: Boolean)

    companion object {
        // Builds the display Product for a subscription. Integer division turns the period into
        // whole months: Days 45 gives 1, Days 20 gives 0, Weeks 6 gives 1, Weeks 3 gives 0, Years
        // 2 gives 24. When months is above 0 the label is a per-month price. Otherwise a Weeks
        // period uses the weekly label with the full price, and anything else uses the total
        // label. It suspends because the resource getString calls suspend.
        @JvmStatic
        suspend fun buildSummaryText(product: SubscriptionProduct): Product {
            // Length of the billing period in whole months
            val months = when (val p = product.period) {
                is TrialPeriod.Days -> p.value / 30
                is TrialPeriod.Weeks -> p.value / 4
                is TrialPeriod.Months -> p.value
                is TrialPeriod.Years -> p.value * 12
                // A product with no period gets 0 months and 0 weeks, so its label falls through
                // to the total-price string.
                TrialPeriod.None -> 0
            }
            // Nonzero only for Weeks periods, and consulted only when months is 0, which for weeks
            // means values 1 to 3.
            val weeks = (product.period as? TrialPeriod.Weeks)?.value ?: 0
            // Above 1 month, the full undivided price is also exposed. For example, a Years 1
            // product has 12 months, so it gets both a monthly label and the whole price.
            val isMultiMonth = months > 1
            val currency = product.currency
            val micros = product.priceMicros
            val formattedAmount = if (months > 0) {
                // months is nonzero on this branch, so the division is defined. The remainder of
                // the integer micros division is dropped, e.g. 100_000_000 over 3 months gives
                // 33_333_333 before formatting.
                getString(Res.string.priceMonthly, formatPrice(micros / months, currency))
            } else if (weeks > 0) {
                getString(Res.string.priceWeekly, formatPrice(micros, currency))
            } else {
                getString(Res.string.priceTotal, formatPrice(micros, currency))
            }
            val productId = resolveProductId(product)
            val periodText = formatPeriodText(product.period)
            val formattedAmountWithPeriod = if (isMultiMonth) {
                formatPrice(micros, currency)
            } else {
                null
            }
            // With no trial offer, both trialPeriod and offerText stay null.
            val trialPeriod = product.trialOffer?.period
            // The formatted offer period and the trial suffix are joined directly, with no
            // separator added here.
            val offerText = product.trialOffer?.let { offer ->
                formatPeriodText(offer.period) + getString(Res.string.trialSuffix)
            }
            val isDefault = product.isDefault
            return Product(
                productId = productId,
                formattedPeriod = periodText,
                formattedLocalAmount = formattedAmount,
                formattedAmountWithPeriod = formattedAmountWithPeriod,
                trialPeriod = trialPeriod,
                trialOfferFormattedPeriod = offerText,
                isDefault = isDefault
            )
        }

        // Draws a strip across the full width whose height is thickness in dp, e.g. the default 1f
        // gives 1.dp. drawRect with no size fills the whole canvas, so the color covers the strip.
        @Composable
        @JvmStatic
        fun coloredDivider(
            modifier: Modifier,
            thickness: Float = 1f,
            color: Color = AppColors.divider
        ) {
            Canvas(
                modifier = modifier
                    .fillMaxWidth()
                    .height(thickness.dp)
            ) {
                drawRect(color = color)
            }
        }

        // Shows a transparent top app bar under the status-bar insets. Its top padding is 47.dp on
        // a compact platform and 8.dp otherwise. isVisible is created here and shared only with
        // StatusActions. It is remembered but not saved, so it starts false again when the
        // composition is recreated.
        @Composable
        @JvmStatic
        fun showStatusCard(
            headline: String,
            onActivated: ReceiverInvoker,
            onProceed: Layer,
            modifier: Modifier = Modifier
        ) {
            val isVisible = remember { mutableStateOf(false) }

            TopAppBar(
                title = { Text(text = headline) },
                windowInsets = WindowInsets.statusBars,
                modifier = modifier.padding(
                    top = if (isCompact(currentPlatform())) 47.dp else 8.dp
                ),
                navigationIcon = { NavigationButton(onActivated) },
                actions = { StatusActions(isVisible, onProceed, modifier) },
                backgroundColor = Color.Transparent
            )
        }

        // Answers whether the app runs as an instant app and caches the answer per application
        // context. A cached value is reused only when it is non-null and the stored context is the
        // very same instance. Android O and later ask PackageManager.isInstantApp. Older versions
        // treat a loadable instant-apps runtime class as true and ClassNotFoundException as false.
        // @Synchronized serialises callers on the companion, so the two cache fields change
        // together.
        @JvmStatic
        @Synchronized
        fun isInstantAppContext(context: Context): Boolean {
            val ctx = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = instantAppCache
                if (cached != null && cachedContext === ctx) {
                    return cached
                }
            }
            // Cleared before recomputing, so a different application context never sees the
            // previous answer.
            instantAppCache = null
            if (VersionHelper.isAtLeastO()) {
                instantAppCache = ctx.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppCache = true
                } catch (_: ClassNotFoundException) {
                    instantAppCache = false
                }
            }
            // Stored only after the answer is set, so the next call with this same application
            // context takes the cached path.
            appContext = ctx
            // Both branches above assign a non-null value, so the not-null assertion holds.
            return instantAppCache!!
        }

        // Composes the paywall from the view model's state flow. The header, connection badge and
        // promo banner come first, then the main content, the notices sheet, the loading overlay
        // and the dialogs. restoreRequested and paywallRequested are saveable flags that effects
        // or callbacks set. The end of this function consumes them once each.
        @Composable
        @JvmStatic
        fun showPaywallScreen(
            modifier: Modifier,
            navController: NavController,
            viewModel: ConnectionViewModel,
            paywallNavigator: PaywallRoute,
            initialLoaded: () -> Unit
        ) {
            val uiState = viewModel.initialState().collectAsState()
            val showNotices = rememberSaveable { mutableStateOf(false) }
            val dialogState = remember { mutableStateOf<DialogMessage>(DialogMessage.None) }
            val initialLoadReported = remember { mutableStateOf(false) }
            // Runs in the composition body rather than an effect. Setting the flag before the
            // callback means a recomposition caused by initialLoaded cannot report twice. The flag
            // is not saved, so a recreated composition reports again.
            if (!uiState.value.isLoading && !initialLoadReported.value) {
                initialLoadReported.value = true
                initialLoaded()
            }
            val restoreRequested = rememberSaveable { mutableStateOf(false) }
            val paywallRequested = rememberSaveable { mutableStateOf(false) }
            // The Unit key starts effect collection once while this screen stays in composition
            // and cancels it when the screen leaves. The restore flag is passed in so collected
            // effects can request a restore.
            LaunchedEffect(Unit) {
                viewModel.collectEffects(navController, restoreRequested)
            }
            if (uiState.value.showConfirmDialog) {
                PaywallConfirmDialog(viewModel)
            }

            Box(
                modifier = Modifier.fillMaxSize().padding(top = 10.dp)
            ) {
                // Resolved here because stringResource is composable and cannot be called inside
                // the click lambda that uses it.
                val headerText = stringResource(Res.string.paywallTitle)
                PaywallHeader(
                    uiState.value.authStatus == AuthStatus.AuthorizedPremiumExpired,
                    { viewModel.onRenewClick(paywallRequested) },
                    { viewModel.onSettingsClick(navController) },
                    { viewModel.onHeaderAction(navController, headerText, uiState, dialogState) }
                )
                // The badge fades and scales in over 300 ms after a 500 ms delay once the status
                // is Connected. The exit has no delay, and both start or end at half scale.
                val enterSpec = tween<Float>(durationMillis = 300, delayMillis = 500)
                AnimatedVisibility(
                    visible = uiState.value.connectionStatus == ConnectionStatus.Connected,
                    enter = fadeIn(animationSpec = enterSpec) + scaleIn(animationSpec = enterSpec, initialScale = 0.5f),
                    exit = fadeOut(animationSpec = tween(durationMillis = 300)) +
                        scaleOut(animationSpec = tween(durationMillis = 300), targetScale = 0.5f)
                ) {
                    ConnectedBadge(uiState, viewModel)
                }
                val banner = bannerFor(uiState.value)
                // The banner shows only for users who are not Unauthorized and only when bannerFor
                // finds one. Its bottom padding is 12% of screenHeight, e.g. 800.dp gives 96.dp
                // above the navigation bar.
                if (uiState.value.authStatus != AuthStatus.Unauthorized && banner != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding()
                            .padding(bottom = screenHeight() * 0.12f),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        PromoBannerView(
                            banner.text,
                            uiState.value.bannerHighlighted,
                            { viewModel.onBannerClick(showNotices) }
                        )
                    }
                }
            }

            // The content appears only after loading ends, scaling up from half size. No exit
            // transition is given, so the default one applies.
            AnimatedVisibility(
                visible = !uiState.value.isLoading,
                enter = scaleIn(initialScale = 0.5f)
            ) {
                PaywallContent(modifier, viewModel, navController, uiState, paywallRequested)
            }

            // The sheet is composed only while there are notices. Its expanded state mirrors
            // showNotices, and its dismiss callback sets that flag to false.
            if (uiState.value.notices.isNotEmpty()) {
                val expanded = showNotices.value
                NoticesBottomSheet(null, expanded, true, { showNotices.value = false }) {
                    NoticesSheet(showNotices, viewModel)
                }
                // This sits in the composition body, so NoticesOpened is sent on each composition
                // pass while the sheet is marked shown.
                if (showNotices.value) {
                    viewModel.onEvent(PaywallEvent.NoticesOpened)
                }
            }

            // While loading, a full-size black box with a centered 250.dp loading image is
            // composed.
            if (uiState.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(Res.drawable.loading),
                        contentDescription = null,
                        modifier = modifier.width(250.dp)
                    )
                }
            }

            MessageDialog(dialogState)
            // The third argument is true only when feedbackCount is 3 or more.
            FeedbackPrompt(
                null,
                uiState.value.feedback,
                uiState.value.feedbackCount > 2,
                { viewModel.onFeedbackAccepted() },
                { viewModel.onFeedbackDismissed() }
            )
            // RestoreEffect is composed only in the pass where the flag is true. Clearing the flag
            // in that same pass triggers a recomposition without it, so each request runs once.
            if (restoreRequested.value) {
                RestoreEffect(0)
                restoreRequested.value = false
            }
            // Same one-shot pattern: navigation to the paywall happens in a single pass per
            // request.
            if (paywallRequested.value) {
                paywallNavigator.Open(navController)
                paywallRequested.value = false
            }
        }

        // Layers a gradient column under a transparent Scaffold padded for the system bars.
        // isVisible is shared between the top bar and the host content, so either can read or
        // change it. It is remembered, not saved.
        @Composable
        @JvmStatic
        fun showNavHostScreen(
            modifier: Modifier,
            navController: NavController,
            viewModel: ScreenViewModel,
            isTablet: Boolean
        ) {
            val isVisible = remember { mutableStateOf(false) }

            Column(
                modifier = modifier.background(Color.Transparent).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GradientBox()
            }
            Scaffold(
                modifier = modifier.systemBarsPadding(),
                topBar = { NavTopBar(isVisible, navController) },
                backgroundColor = Color.Transparent
            ) {
                NavHostContent(isVisible, viewModel, isTablet, navController)
            }
        }

        // Uses the same gradient-under-transparent-Scaffold layout as the nav host screen, with
        // keyboard padding added so content moves above the IME. isVisible survives recreation
        // because it is saveable.
        @Composable
        @JvmStatic
        fun showConfirmScreen(
            modifier: Modifier,
            navController: NavController,
            viewModel: AccountViewModel,
            confirmViewModel: ScreenViewModel
        ) {
            val isVisible = rememberSaveable { mutableStateOf(false) }

            Column(
                modifier = modifier.background(Color.Transparent).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GradientBox()
            }
            // AccountContent receives this state to report errors. While it holds a message,
            // ErrorDialog shows it, and dismissing the dialog sets it back to null.
            val errorMessage = remember { mutableStateOf<String?>(null) }
            val message = errorMessage.value
            if (message != null) {
                ErrorDialog(message, { errorMessage.value = null })
            }
            Scaffold(
                modifier = modifier.imePadding().systemBarsPadding(),
                topBar = { AccountTopBar(navController, viewModel) },
                backgroundColor = Color.Transparent
            ) {
                AccountContent(viewModel, modifier, isVisible, navController, errorMessage, confirmViewModel)
            }
        }

        // Reads the request's Content-Type header. A missing header gives null, and any present
        // value is passed to ContentType.parse as it is.
        @JvmStatic
        fun requestMediaType(request: HttpMessageBuilder): ContentType? {
            val contentType = request.headers["Content-Type"]
            return if (contentType != null) ContentType.parse(contentType) else null
        }

        // Applies the same header lookup and parse as requestMediaType, but to a received message.
        @JvmStatic
        fun responseMediaType(message: HttpMessage): ContentType? {
            val contentType = message.headers["Content-Type"]
            return if (contentType != null) ContentType.parse(contentType) else null
        }

        // Blocks the calling thread until the task finishes, then returns its result or throws
        // through getResultOrThrow. Calling it on the main looper throws IllegalStateException.
        // The task must be a TaskImpl, otherwise the cast throws ClassCastException. The wait has
        // no time limit.
        @JvmStatic
        fun awaitTaskResult(task: Task<*>): Any? {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("await must not be called on the UI thread")
            }
            val taskImpl = task as TaskImpl
            // Completion is read under the task's own lock, so this check agrees with the thread
            // that completes the task.
            val complete = synchronized(taskImpl.lock) { taskImpl.complete }
            if (complete) {
                return getResultOrThrow(task)
            }
            val listener = AwaitListener()
            // The listener's latch opens when the task completes. The direct executor runs the
            // callback on the completing thread, so the wait needs no free executor thread.
            task.addListener(listener)
            (task as TaskImpl).addOnCompleteListener(TaskExecutors.instance.direct, listener)
            listener.latch.await()
            return getResultOrThrow(task)
        }

        // Returns true when any LinkAnnotation range intersects the span from 0 to the text
        // length. For example, with text length 10, a link over 3 to 7 gives true. Null
        // annotations, or none of the link type, give false.
        @JvmStatic
        fun hasLinkAnnotation(annotatedString: AnnotatedString): Boolean {
            val length = annotatedString.text.length
            val annotations = annotatedString.annotations
            if (annotations != null) {
                for (range in annotations) {
                    if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
                        return true
                    }
                }
            }
            return false
        }

        // 2 if a decoder covers the reference performance point, 1 if none does, 0 if unknown
        @JvmStatic
        fun getAvcPerformanceLevel(isDrmSession: Boolean): Int {
            // Queries H.264 decoders by soft match with the DRM flag. Decoders without video
            // capabilities or performance points are skipped. The first decoder with a non-empty
            // list decides the answer, and later decoders are never checked. A
            // DecoderQueryException, or no decoder with points, ends in 0.
            try {
                val format = Format.Builder()
                    .setSampleMimeType(MimeTypes.VIDEO_H264)
                    .build()
                // The MIME type was set on the line before, so this guard only returns 0 if the
                // builder drops it.
                if (format.sampleMimeType == null) return 0

                val rendererCapabilities = MediaCodecUtil.getDecoderInfosSoftMatch(
                    MediaCodecSelector.DEFAULT,
                    format,
                    isDrmSession,
                    false
                )
                for (i in 0 until rendererCapabilities.size) {
                    val capabilities = rendererCapabilities[i].capabilities?.videoCapabilities
                    if (capabilities != null) {
                        val performancePoints = capabilities.supportedPerformancePoints
                        if (!performancePoints.isNullOrEmpty()) {
                            // Perf.init runs before Perf.current supplies the reference point that
                            // each supported point is tested against.
                            Perf.init()
                            val currentPerformancePoint = Perf.current()
                            for (point in performancePoints) {
                                if (point.covers(currentPerformancePoint)) return 2
                            }
                            // Reached after the first decoder with points fails to cover the
                            // reference point.
                            return 1
                        }
                    }
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
                // ignore
            }
            return 0
        }

        // The application context that instantAppCache was computed for. It is compared by
        // identity, not equality.
        @JvmField
        var appContext: Context? = null

        // Null means no answer has been computed for appContext yet. isInstantAppContext writes it
        // inside its synchronized body.
        @JvmField
        var instantAppCache: Boolean? = null

        // Holds the back-arrow icon after its first build, so later calls reuse one ImageVector.
        @JvmField
        var cachedArrowBack: ImageVector? = null

        @JvmStatic
        fun getArrowBackIcon(): ImageVector {
            cachedArrowBack?.let { return it }

            val icon = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true
            ).addPath(
                pathData = listOf(
                    PathNode.MoveTo(20.0f, 11.0f),
                    PathNode.HorizontalTo(7.83f),
                    PathNode.RelativeLineTo(5.59f, -5.59f),
                    PathNode.LineTo(12.0f, 4.0f),
                    PathNode.RelativeLineTo(-8.0f, 8.0f),
                    PathNode.RelativeLineTo(8.0f, 8.0f),
                    PathNode.RelativeLineTo(1.41f, -1.41f),
                    PathNode.LineTo(7.83f, 13.0f),
                    PathNode.HorizontalTo(20.0f),
                    PathNode.RelativeVerticalTo(-2.0f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            ).build()

            cachedArrowBack = icon
            return icon
        }

        @JvmStatic
        fun emitCuesForGroup(trackSource: Subtitle, groupIndex: Int, consumer: Consumer<CuesWithTiming>) {
            // Emits the cues active at event groupIndex, lasting until the next event time. For
            // example, events at 1000 and 3000 give group 0 a start of 1000 and a duration of
            // 2000.
            val start = trackSource.getEventTime(groupIndex)
            val cues = trackSource.getCues(start)

            // The empty check comes before the last-index check, so a final event with no cues
            // returns quietly.
            if (cues.isEmpty()) return

            // The last event has no following time to end it, so non-empty cues there throw
            // IllegalStateException.
            if (groupIndex == trackSource.getEventTimeCount() - 1) {
                throw IllegalStateException()
            }

            val duration = trackSource.getEventTime(groupIndex + 1) - trackSource.getEventTime(groupIndex)
            // Zero or negative gaps between event times produce no output.
            if (duration > 0) {
                val cueData = CuesWithTiming(cues, start, duration)
                consumer.accept(cueData)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataBox(buffer: MappedByteBuffer): Metadata {
            var offset = -1L
            val duplicate = buffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)

            duplicate.position(duplicate.position() + 4)
            // The mask reads the 16-bit count as unsigned, e.g. 0xFFFF becomes 65535. The check
            // then rejects that and any count above 100.
            val boxCount = duplicate.short.toInt() and 0xFFFF
            if (boxCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            duplicate.position(duplicate.position() + 6)

            // Find metadata box ('meta' tag)
            for (i in 0 until boxCount) {
                // Each table record is 16 bytes: the tag, 4 skipped bytes, an unsigned 32-bit
                // offset, and 4 more skipped bytes.
                val type = duplicate.int
                duplicate.position(duplicate.position() + 4)
                // Masking keeps offsets at or above 2^31 positive as a Long instead of negative.
                offset = duplicate.int.toLong() and 0xFFFFFFFFL
                duplicate.position(duplicate.position() + 4)
                if (1835365473 == type) {
                    break
                }
                // Resetting after each miss means a loop that ends without a match leaves -1,
                // which the next check rejects.
                offset = -1L
            }

            if (offset == -1L) {
                throw IOException("Cannot read metadata.")
            }

            // Jump to the metadata box and read its entry count
            duplicate.position(duplicate.position() + (offset - duplicate.position()).toInt())
            duplicate.position(duplicate.position() + 12)

            // The count is unsigned, and the loop runs over a Long range so large counts do not
            // wrap.
            val ilstEntryCount = duplicate.int.toLong() and 0xFFFFFFFFL
            for (i in 0 until ilstEntryCount) {
                // Each entry is 12 bytes: a type, an offset relative to the box start, and one int
                // that is read only to advance.
                val entryType = duplicate.int
                val entryOffset = duplicate.int.toLong() and 0xFFFFFFFFL
                duplicate.int

                // 'Emji' or 'emji' entry
                if (1164798569 == entryType || 1701669481 == entryType) {
                    // The absolute position is the box offset plus the entry offset.
                    duplicate.position((entryOffset + offset).toInt())

                    val metadata = Metadata()
                    // Only the duplicate's order changes, and every read after this is
                    // little-endian.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)

                    // Absolute getInt does not move the position. For example, at position 1000 a
                    // stored 24 gives a start of 1024. If the int stored at 1024 is 12, root is
                    // 1012, and offset is the short read there.
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val totalOffset = duplicate.position() + rootOffset

                    // The Metadata keeps this duplicate, so its little-endian order and current
                    // position carry over to later reads through it.
                    metadata.buffer = duplicate
                    metadata.start = totalOffset
                    metadata.root = totalOffset - duplicate.getInt(totalOffset)
                    metadata.offset = duplicate.getShort(metadata.root).toInt()

                    return metadata
                }
            }
            // Reached when no entry in the box has an accepted type.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long {
            // Raw bits keep NaN payloads unchanged.
            val aBits = java.lang.Float.floatToRawIntBits(a).toLong()
            val bBits = java.lang.Float.floatToRawIntBits(b).toLong()
            // a fills the high 32 bits and b the low 32. The mask is needed because toLong
            // sign-extends, so -1f (0xBF800000) would otherwise fill the high half with ones. For
            // example, a = 1f and b = 2f give 0x3F80000040000000.
            return (bBits and 0xFFFFFFFFL) or (aBits shl 32)
        }

        @Composable
        @JvmStatic
        fun getStringResource(resourceId: Int): String {
            // Read so the string is refreshed on configuration changes
            LocalConfiguration.current
            // The string comes from the current context's resources, and an unknown id throws
            // Resources.NotFoundException.
            val context = LocalContext.current
            return context.resources.getString(resourceId)
        }

        @Composable
        @JvmStatic
        fun provideThemeColors(
            colors: Colors,
            typography: Typography = MaterialTheme.typography,
            shapes: Shapes,
            content: @Composable () -> Unit
        ) {
            MaterialTheme(colors = colors, typography = typography, shapes = shapes, content = content)
        }

        @Composable
        @JvmStatic
        fun showSettingsItem(
            modifier: Modifier,
            icon: DrawableResource,
            headline: String,
            supportingText: String,
            trailing: Boolean = false,
            rightClick: () -> Unit = {}
        ) {
            // The text column gets weight 1f and takes the remaining width, which pushes the
            // optional manage label to the row's end. With trailing false the label is not
            // composed and rightClick is never called.
            Row(
                modifier = modifier.fillMaxWidth().padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = modifier.size(40.dp)
                )
                Column(
                    modifier = modifier.padding(start = 12.dp).weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = headline, color = Color.White, fontSize = 15.sp)
                    Text(text = supportingText, color = AppColors.textSecondary, fontSize = 13.sp)
                }
                if (trailing) {
                    Text(
                        text = stringResource(Res.string.manage),
                        modifier = modifier.noRippleClickable { rightClick() },
                        color = AppColors.accent
                    )
                }
            }
        }

        @JvmStatic
        fun submitCallableTask(callable: Callable<*>): TaskImpl {
            // Runs the callable on the background executor and settles the completion source with
            // its result or exception. If execute itself throws, that exception is set at once on
            // the calling thread. The task is returned right away, and awaitTaskResult can block
            // on it off the main thread.
            val taskExecutor = TaskExecutors.instance.background
            val callableTaskCompletionSource = TaskCompletionSource<Any?>()
            try {
                taskExecutor.execute {
                    try {
                        val callResult = callable.call()
                        callableTaskCompletionSource.setResult(callResult)
                    } catch (e: Exception) {
                        // Only Exception subclasses thrown by the callable are stored in the task.
                        callableTaskCompletionSource.setException(e)
                    }
                }
            } catch (e: Exception) {
                callableTaskCompletionSource.setException(e)
            }
            return callableTaskCompletionSource.task
        }

        @JvmStatic
        fun resetAndCopy(original: Path, other: Path) {
            original.reset()
            original.addPath(other)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskResultWithTimeout(task: Task<*>, timeoutUnit: TimeUnit): Any? {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("await must not be called on the UI thread")
            }
            val taskImpl = task as TaskImpl
            val complete = synchronized(taskImpl.lock) { taskImpl.complete }
            if (!complete) {
                val listener = AwaitListener()
                task.addListener(listener)
                (task as TaskImpl).addOnCompleteListener(TaskExecutors.instance.direct, listener)
                val completed = listener.latch.await(5000L, timeoutUnit)
                if (!completed) throw TimeoutException("Timed out waiting for Task")
            }
            return getResultOrThrow(task)
        }

        @JvmStatic
        fun emitCues(
            trackSource: Subtitle,
            search: SubtitleParser.OutputOptions,
            output: Consumer<CuesWithTiming>
        ) {
            // Set when the event running at the start time was split and its first part emitted
            var successFlag = false
            // After the branch below, this holds the index of the first event at or after the
            // start time.
            var beforeIndex: Int

            // When startTimeUs equals this constant, emission begins at the first event and no
            // event is split.
            if (search.startTimeUs == -9223372036854775807L) {
                beforeIndex = 0
            } else {
                // getNextEventTimeIndex gives the first event strictly after the time, or -1 when
                // there is none. Mapping -1 to the count makes the forward loop emit nothing.
                beforeIndex = trackSource.getNextEventTimeIndex(search.startTimeUs)
                if (beforeIndex == -1) {
                    beforeIndex = trackSource.getEventTimeCount()
                }

                // An event exactly at the start time is included by stepping back one. For
                // example, with events 0, 2000 and 5000, start 2000 gives index 1, while start
                // 3000 gives index 2 with no step back.
                if (beforeIndex > 0 && trackSource.getEventTime(beforeIndex - 1) == search.startTimeUs) {
                    beforeIndex--
                }
            }

            if (search.startTimeUs != -9223372036854775807L && beforeIndex < trackSource.getEventTimeCount()) {
                val cues = trackSource.getCues(search.startTimeUs)
                val startAt = trackSource.getEventTime(beforeIndex)

                // The cues active at the start time are emitted from the start until the next
                // event. In the example, start 3000 with next event 5000 gives a duration of 2000.
                if (cues.isNotEmpty() && search.startTimeUs < startAt) {
                    val cueGroup = CuesWithTiming(cues, search.startTimeUs, startAt - search.startTimeUs)
                    output.accept(cueGroup)
                    successFlag = true
                }
            }

            // Emit cues from the start position onward
            for (i in beforeIndex until trackSource.getEventTimeCount()) {
                emitCuesForGroup(trackSource, i, output)
            }

            if (!search.outputAllCues) return

            // When the event before beforeIndex was split, it is left out of the earlier loop and
            // finished below. For example, with beforeIndex 2, only group 0 is emitted there.
            val finalIndex = if (successFlag) beforeIndex - 1 else beforeIndex

            // Emit previous cues
            for (i in 0 until finalIndex) {
                emitCuesForGroup(trackSource, i, output)
            }

            // Emit the part of the split event before the start time
            if (successFlag) {
                val finalCues = trackSource.getCues(search.startTimeUs)
                // finalIndex is beforeIndex minus one here, the event that was running at the
                // start time. In the example, that event starts at 2000, so its remaining part
                // spans 2000 to 3000 with a duration of 1000.
                val finalEntryTime = trackSource.getEventTime(finalIndex)

                val finalCueGroup = CuesWithTiming(finalCues, finalEntryTime, search.startTimeUs - finalEntryTime)
                output.accept(finalCueGroup)
            }
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }
    }
}
