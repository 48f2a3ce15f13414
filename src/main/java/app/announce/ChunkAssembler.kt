/*
 * Rebuilds lottery-result messages that arrive split into numbered chunks into one full payload. A
 * message that is not chunked is passed through unchanged. A chunk with an oversized count or an
 * out-of-range index is returned alone as a full payload. Other chunks are held in a batch keyed
 * by lottery id and status until every index from 1 to the count is present, and then merged. The
 * synchronized methods guard the shared batch map, which keeps at most 16 pending batches.
 */
package app.announce

import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryResultAttach
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.business.announce.bean.MarriageCardParticipant

class ChunkAssembler {
    private data class ChunkBatch(
        val expectedChunkCount: Int,
        val chunks: MutableMap<Int, MarriageCardLotteryResultAttach> = mutableMapOf()
    )

    private val batches = linkedMapOf<String, ChunkBatch>()

    /**
     * For example, lottery "L1" with status 2 gives "L1:2", so each status of one lottery is
     * assembled separately.
     */
    fun batchKey(lotteryId: String, status: Int): String = "$lotteryId:$status"

    @Synchronized
    fun clear() {
        batches.clear()
    }

    @Synchronized
    fun removeBatch(batchKey: String): Boolean = batches.remove(batchKey) != null

    /**
     * The map keeps insertion order, so the first key is the earliest-created batch. Eviction
     * drops its received chunks.
     */
    private fun trimBatches() {
        while (batches.size > MAX_PENDING_BATCHES) {
            val oldest = batches.keys.firstOrNull() ?: return
            batches.remove(oldest)
        }
    }

    /**
     * Winners are keyed by userId, and each empty userId gets its own key. A duplicate replaces
     * the kept winner only if the duplicate has reward content and the kept one lacks it. The
     * replaced entry keeps its first position.
     */
    private fun dedupeWinners(winners: List<MarriageCardLottery.Winner>): List<MarriageCardLottery.Winner> {
        val result = linkedMapOf<String, MarriageCardLottery.Winner>()
        winners.forEachIndexed { index, winner ->
            val key = winner.userId.ifEmpty { "empty-user-$index" }
            val existing = result[key]
            if (existing == null || (winner.hasRewardContent && !existing.hasRewardContent)) {
                result[key] = winner
            }
        }
        return result.values.toList()
    }

    /**
     * For participants, the first occurrence of each userId wins.
     */
    private fun dedupeParticipants(participants: List<MarriageCardParticipant>): List<MarriageCardParticipant> {
        val result = linkedMapOf<String, MarriageCardParticipant>()
        participants.forEachIndexed { index, participant ->
            val key = participant.userId.ifEmpty { "empty-user-$index" }
            result.putIfAbsent(key, participant)
        }
        return result.values.toList()
    }

    private fun asFullPayload(attach: MarriageCardLotteryResultAttach): MarriageCardLotteryResultAttach = MarriageCardLotteryResultAttach().also {
        attach.copySummaryTo(it)
        it.payloadType = PAYLOAD_TYPE_FULL
        it.chunkIndex = 1
        it.chunkCount = 1
        it.winners = dedupeWinners(attach.winners)
        it.participants = dedupeParticipants(attach.participants)
    }

    private fun mergeChunks(chunks: List<MarriageCardLotteryResultAttach>): MarriageCardLotteryResultAttach {
        // Summary fields come from the first chunk flagged as a summary, or else from chunk 1. The
        // list is non-empty because the count is at least 1.
        val source = chunks.firstOrNull { it.isSummaryPayload() } ?: chunks.first()
        val merged = MarriageCardLotteryResultAttach()
        source.copySummaryTo(merged)
        merged.payloadType = PAYLOAD_TYPE_FULL
        merged.chunkIndex = 1
        merged.chunkCount = 1
        merged.winners = dedupeWinners(chunks.flatMap { it.winners })
        merged.participants = dedupeParticipants(chunks.flatMap { it.participants })
        return merged
    }

    @Synchronized
    fun addChunk(attach: MarriageCardLotteryResultAttach): MarriageCardLotteryResultAttach? {
        if (!attach.isChunked()) {
            return attach
        }

        // A chunk with a count above 64 is not buffered, so the other chunks of that message are
        // never combined with it.
        if (attach.chunkCount > MAX_CHUNK_COUNT) {
            return asFullPayload(attach)
        }
        if (attach.chunkIndex <= 0 || attach.chunkIndex > attach.chunkCount) {
            return asFullPayload(attach)
        }

        val key = batchKey(attach.lotteryId, attach.status)
        // A stored batch is reused only if its expected count matches. On a mismatch a new batch
        // replaces it, and its earlier chunks are lost.
        val batch = batches[key]?.takeIf { it.expectedChunkCount == attach.chunkCount }
            ?: ChunkBatch(expectedChunkCount = attach.chunkCount).also { batches[key] = it }
        // A repeated index overwrites the earlier chunk.
        batch.chunks[attach.chunkIndex] = attach
        trimBatches()

        // With a count of 3 and chunks {1, 3} stored, the call returns null. When chunk 2 arrives,
        // the merged result is returned.
        val complete = (1..batch.expectedChunkCount).all { batch.chunks.containsKey(it) }
        if (!complete) {
            return null
        }

        // The batch is removed before merging, so a chunk that arrives later starts a fresh batch.
        batches.remove(key)
        val orderedChunks = (1..batch.expectedChunkCount).mapNotNull { index -> batch.chunks[index] }
        return mergeChunks(orderedChunks)
    }

    companion object {
        private const val MAX_PENDING_BATCHES = 16
        private const val MAX_CHUNK_COUNT = 64
        private const val PAYLOAD_TYPE_FULL = "full"
    }
}
