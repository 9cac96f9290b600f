package com.lib.model.cnv;

/**
 * Esta classe conhece a quantidade de pixels em uma polegada.
 * 1  polegada = 2.54 cm
 * 1  polegada = 72 pixels
 * 72 pixels   = 2.54 cm
 * Logo a classe possui algumas possíveis conversões:
 * Conversão A: ( 2.54 cm ) --> ( 72 pixels )
 * Conversão B: ( x cm ) --> ( y pixels )
 *
 * Basta sabermos algumas regras de três.
 */
public class ConversorDoublePixels implements Conversor<Double, Integer> {

    private double polegadas = 2.54 /*Centímetros*/;
    private double resolucao = 72.0 /*Pixels*/;

    @Override
    public Integer convertForward(Double value) {
        if (value == null) {
            // A null value becomes 0 rather than null.
            return 0;
        }
        // Cast truncates: 1.0 cm gives (1/2.54)*72 = 28.35, which becomes 28 pixels.
        return (int) ((value / polegadas) * resolucao);
    }

    @Override
    public Double convertReverse(Integer pixels) {
        if (pixels == null) {
            return 0.0;
        }
        // Example: 72 pixels give 72*2.54/72 = 2.54 cm.
        return (pixels * polegadas) / resolucao;
    }

}
