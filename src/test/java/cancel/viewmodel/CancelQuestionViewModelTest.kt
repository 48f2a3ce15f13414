/*
 * Tests that the cancel questionnaire's view model keeps answers and page per CP id, and that a
 * too-short reason stops the cancel before any result is posted. A model reopened for the same id
 * resumes where the last one stopped. Each model is built fresh and given its id through
 * loadCache, in the same order a reopened screen would use.
 */
package cancel.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 38: the cancel-CP questionnaire, as CpCancelQuestionnaireActivity drives its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelQuestionViewModelTest {

    /**
     * Answers outlive a view model instance here, and that persistence needs both libraries set up
     * with the test application before any model is built.
     */
    @Before
    fun store() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        MMKV.initialize(app)
    }

    private fun reopened(cpId: String) = CancelQuestionViewModel().apply { loadCache(cpId) }

    @Test
    fun answersAndPageAreKeptPerCpSoAReopenedQuestionnaireResumes() {
        val first = reopened("cp-resume")
        // Answer 1 comes back as the one selected reason option and answer 2 as the one selected
        // score option.
        first.saveAnswer(1, "很生气")
        first.saveAnswer(2, "7分")
        first.index = 2

        val again = reopened("cp-resume")
        assertEquals(2, again.index)
        assertEquals(listOf("很生气"), again.getReasonOptions().filter { it.selected }.map { it.text })
        assertEquals(listOf("7分"), again.getScoreOptions().filter { it.selected }.map { it.text })

        // another CP starts from the first page with nothing chosen
        val other = reopened("cp-other")
        assertEquals(0, other.index)
        assertEquals(emptyList<String>(), other.getReasonOptions().filter { it.selected }.map { it.text })
    }

    @Test
    fun aReasonShorterThanFiveCharactersIsRefusedBeforeAnythingIsSent() {
        val model = reopened("cp-short")
        // The reason "不想要" has three characters, under the five the cancel requires, so no result
        // is posted; the answer itself stays cached for the CP.
        model.saveAnswer(3, "不想要")
        model.cpCancel()
        assertNull(model.resultLiveData.value)
        assertEquals("不想要", reopened("cp-short").getThirdAnswer())
    }
}
