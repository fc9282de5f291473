package me.torrilix.merchant.feature.infra;



public final class CloudflareActionHandler implements kotlin.jvm.functions.Function0 {
    public final InfraViewModel viewModel;
    // Picks the lambda body run by invoke()
    public final int variant;

    public CloudflareActionHandler(InfraViewModel infraViewModel, int n) {
        this.variant = n;
        this.viewModel = infraViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 verifies Cloudflare; every other value disconnects. Each invoke hands launch a
        // newly created block.
        switch (this.variant) {
            case 0:
                this.viewModel.launch(new InfraViewModel$verifyCloudflare$1(this.viewModel, null));
                return kotlin.Unit.INSTANCE;
        }
        this.viewModel.launch(new InfraViewModel$disconnectCloudflare$1(this.viewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
